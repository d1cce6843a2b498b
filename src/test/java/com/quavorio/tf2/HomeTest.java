package com.quavorio.tf2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeListsTheThirteenTradesInOrder() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        assertEquals(13, list.getAdapter().getCount());
        String[] names = {"Ac Technicians", "Architects", "Carpenters", "Contractors", "Dry Wall", "Electricians",
                "Masons", "Mechanics", "Painters", "Plumbers", "Tilers", "Welders", "Other"};
        int[] icons = {R.drawable.ic_ac, R.drawable.ic_arc, R.drawable.ic_carp, R.drawable.ic_other, R.drawable.ic_drywall,
                R.drawable.ic_elec, R.drawable.ic_mason, R.drawable.ic_mech, R.drawable.ic_paint, R.drawable.ic_plum,
                R.drawable.ic_tile, R.drawable.ic_weld, R.drawable.ic_other2};
        for (int i = 0; i < 13; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.textView2)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        }
    }
}
