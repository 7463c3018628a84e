/*
 * Opens NewsMsgActivity for the signed-in user and checks that its list uses the activity's
 * adapter and starts empty.
 */
package com.dorvolia.haiqixin.notice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dorvolia.haiqixin.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsMsgActivityTest extends SignedIn {

    @Test
    public void opensWithItsEmptyList() {
        NewsMsgActivity screen = launch(NewsMsgActivity.class, null);
        // The same adapter instance, not merely an adapter of the same kind.
        assertSame(screen.adapter, screen.binding.recyclerView.getAdapter());
        assertEquals(0, screen.adapter.getItemCount());
    }
}
