/*
 * Shows the card designer by putting one DesingActivity into the container of its layout.
 */
package taldano.com.calculateyourage.activites;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import calculate.your.age.R;

import taldano.com.calculateyourage.fargmnts.DesingActivity;

/**
 * Hosts the card designer. DesingActivity reads the "array" extra of this activity's intent.
 */
public class DesingFragmentsParent extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desing_fragments_parent);
        // A non-null state means the fragment manager restored the designer along with the
        // activity, and adding another here would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new DesingActivity()).commit();
        }
    }
}
