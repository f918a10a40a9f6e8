/*
 * Lists every contact birthday stored on the device in one text view. onCreateView inflates the
 * layout, binds contactView through ButterKnife, then walks the cursor from getContacts and
 * appends one line per birthday row. getContacts queries the contacts Data table for birthday
 * event rows only, and reads back the name, contact id and start date.
 */
package taldano.com.calculateyourage.fargmnts;

import android.app.Fragment;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import calculate.your.age.R;

public class BirthDayContactFragment extends Fragment {

    @InjectView(R.id.birth)
    TextView contactView;
    public BirthDayContactFragment() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_birth_day_contact, container, false);
        // Must run before the loop, because contactView stays null until injection fills it.
        ButterKnife.inject(this, view);
        Cursor cursor = getContacts();
        // Each Data row gives one line shaped "Birthday: name:start date". With no birthday rows,
        // nothing is appended.
        while (cursor.moveToNext()) {
            String displayBirthday =
                    cursor.getString(cursor.getColumnIndex( ContactsContract.Contacts.DISPLAY_NAME)) +
                    ":" +
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));


            // The Cursor contains name, contact id, and the birthday
            contactView.append("Birthday: ");
            contactView.append(displayBirthday);
            contactView.append("\n");
        }

        return view;
    }
    private Cursor getContacts() {

        Uri uri = ContactsContract.Data.CONTENT_URI;
        String[] projection = {
                ContactsContract.CommonDataKinds.Event.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Event.CONTACT_ID,
                ContactsContract.CommonDataKinds.Event.START_DATE
        };


        // Only the type value is inlined into the SQL. The MIME type is bound through the ? from
        // selectionArgs, so only event rows of birthday type match. A contact with two birthday
        // rows is listed twice.
        String where = ContactsContract.Data.MIMETYPE + "= ? AND " + ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;

        String[] selectionArgs = new String[]{ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};
        String sortOrder = null;
        // managedQuery ties the cursor to the activity, which handles closing it, so it is not
        // closed here. A null sort order leaves the row order to the provider.
        return getActivity().managedQuery(uri, projection, where, selectionArgs, sortOrder);

    }

}
