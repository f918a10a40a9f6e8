/*
 * Drawer host activity. init reads saved preferences, attaches a custom header, and registers six
 * fragment sections in display order plus a bottom share section. When the isFirst flag is set, it
 * also fills the header's age text from the stored birth date. share builds the plain-text send
 * intent used by that bottom section.
 */
package taldano.com.calculateyourage.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import calculate.your.age.R;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

import taldano.com.calculateyourage.fargmnts.BirthDayContactFragment;
import taldano.com.calculateyourage.fargmnts.CalculateBirthdaysCelebratedFragment;
import taldano.com.calculateyourage.fargmnts.CompareTowDateFragment;
import taldano.com.calculateyourage.fargmnts.CountDownBirthDayFragment;
import taldano.com.calculateyourage.models.AppPrefes;
import taldano.com.calculateyourage.models.AppRater;
import taldano.com.calculateyourage.models.Untill;

public class NoDrawerHeader extends MaterialNavigationDrawer {
    AppPrefes app;

    @Override
    public void init(Bundle savedInstanceState) {

        // Preferences stored under the name app; isFirst, type, year, month and day are read from
        // them below.
        app = new AppPrefes(getApplicationContext(), "app");
        // add your nice header view!
        View view = LayoutInflater.from(this).inflate(R.layout.custom_drawer, null);
        setDrawerHeaderCustom(view);
        // Looked up on the activity after the custom header has been attached.
        TextView date = (TextView) findViewById(R.id.your_age);

        // create sections
        this.addSection(newSection(getString(R.string.section_one), new CireclProgressActivity()));
        this.addSection(newSection(getString(R.string.section_tow), new CountDownBirthDayFragment()));
        this.addSection(newSection(getString(R.string.section_three), new CompareTowDateActivity()));
        this.addSection(newSection(getString(R.string.section_4), new CalculateBirthdaysCelebratedFragment()));
       this.addSection(newSection(getString(R.string.section_5), new CompareTowDateFragment()));
        this.addSection(newSection(getString(R.string.section_6), new BirthDayContactFragment()));
        // new Intent(share()) hands the section a copy of the intent that share returns.
        this.addBottomSection(newSection(getString(R.string.share), new Intent(share())));



        disableLearningPattern();
        AppRater.app_launched(this);

        if (app.getBoolean("isFirst")) {
            // A type of 0 means the stored year, month and day are formatted as Gregorian; any
            // other value formats them as Hijri.
            if (app.getIntData("type") == 0)
                date.setText(Untill.full_date_ge(app.getIntData("year"), app.getIntData("month"), app.getIntData("day")));
                else
                date.setText(Untill.full_date_hijri(app.getIntData("year"), app.getIntData("month"), app.getIntData("day")));
        }

    }


    public Intent share() {

        // An ACTION_SEND intent with no explicit target; its text is a store-listing prefix
        // followed by this app's package name.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        return sendIntent;


    }

}
