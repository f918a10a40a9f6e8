// Stand-in for MaterialNavigationDrawer, which no registry here serves: a drawer activity with the
// custom header on top, the sections under it and the bottom sections last. The first section is on
// screen at start; tapping a section shows its fragment and title, or starts its intent. Unless
// disableLearningPattern() was called, the drawer opens by itself at the first start.
package it.neokree.materialnavigationdrawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MaterialNavigationDrawer extends ActionBarActivity {
    private static final int CONTAINER_ID = 0x00ff0001;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private DrawerLayout drawer;
    private FrameLayout header;
    private LinearLayout sections;
    private LinearLayout bottomSections;
    private MaterialSection first;
    private boolean learningPattern = true;

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer = new DrawerLayout(this);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTAINER_ID);
        drawer.addView(content, new DrawerLayout.LayoutParams(MATCH, MATCH));
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        header = new FrameLayout(this);
        sections = new LinearLayout(this);
        sections.setOrientation(LinearLayout.VERTICAL);
        bottomSections = new LinearLayout(this);
        bottomSections.setOrientation(LinearLayout.VERTICAL);
        panel.addView(header);
        panel.addView(sections, new LinearLayout.LayoutParams(MATCH, 0, 1));
        panel.addView(bottomSections);
        drawer.addView(panel, new DrawerLayout.LayoutParams(
                (int) (280 * getResources().getDisplayMetrics().density), MATCH, Gravity.START));
        setContentView(drawer);

        init(savedInstanceState);

        if (savedInstanceState == null && first != null) {
            select(first);
        }
        SharedPreferences prefs = getSharedPreferences("materialnavigationdrawer", MODE_PRIVATE);
        if (learningPattern && !prefs.getBoolean("learned", false)) {
            drawer.openDrawer(Gravity.START);
            prefs.edit().putBoolean("learned", true).apply();
        }
    }

    public void setDrawerHeaderCustom(View view) {
        header.removeAllViews();
        header.addView(view);
    }

    public MaterialSection newSection(String title, Fragment fragment) {
        return new MaterialSection(title, fragment, null, null);
    }

    public MaterialSection newSection(String title, android.app.Fragment fragment) {
        return new MaterialSection(title, null, fragment, null);
    }

    public MaterialSection newSection(String title, Intent intent) {
        return new MaterialSection(title, null, null, intent);
    }

    public void addSection(MaterialSection section) {
        if (first == null) {
            first = section;
        }
        sections.addView(sectionView(section));
    }

    public void addBottomSection(MaterialSection section) {
        bottomSections.addView(sectionView(section));
    }

    public void disableLearningPattern() {
        learningPattern = false;
    }

    private TextView sectionView(final MaterialSection section) {
        TextView view = new TextView(this);
        view.setText(section.title);
        view.setTextSize(16);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(section);
            }
        });
        return view;
    }

    private void select(MaterialSection section) {
        drawer.closeDrawers();
        if (section.intent != null) {
            startActivity(section.intent);
            return;
        }
        // A support and a framework fragment may share the container: the one not shown leaves it.
        Fragment supportFragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        android.app.Fragment nativeFragment = getFragmentManager().findFragmentById(CONTAINER_ID);
        if (section.fragment != null) {
            if (nativeFragment != null) {
                getFragmentManager().beginTransaction().remove(nativeFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, section.fragment).commit();
        } else {
            if (supportFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(supportFragment).commit();
            }
            getFragmentManager().beginTransaction().replace(CONTAINER_ID, section.nativeFragment).commit();
        }
        setTitle(section.title);
    }

    public static class MaterialSection {
        final String title;
        final Fragment fragment;
        final android.app.Fragment nativeFragment;
        final Intent intent;

        MaterialSection(String title, Fragment fragment, android.app.Fragment nativeFragment, Intent intent) {
            this.title = title;
            this.fragment = fragment;
            this.nativeFragment = nativeFragment;
            this.intent = intent;
        }
    }
}
