/*
 * Round-trips ExtendableSavedState through a Parcel. The test first builds an empty state from a
 * hand-written parcel, adds named bundles, writes the state out, reads it back with a class
 * loader, and then compares the super state and every key and value by position.
 */
package app.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExtendableSavedStateTest {
    @Test
    public void roundTripsSuperStateAndBundlesInOrder() {
        // Writes by hand the layout CREATOR reads: the super state as a parcelable, then a count
        // of 0, an empty key array and an empty bundle array, so the state starts with no bundles.
        Parcel source = Parcel.obtain();
        Bundle superState = new Bundle();
        superState.putString("view", "state");
        source.writeParcelable(superState, 0);
        source.writeInt(0);
        source.writeStringArray(new String[0]);
        source.writeTypedArray(new Bundle[0], 0);
        source.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(source);
        Bundle first = new Bundle();
        first.putInt("n", 1);
        Bundle second = new Bundle();
        second.putInt("n", 2);
        state.bundles.put("first", first);
        state.bundles.put("second", second);
        // An entry added and then removed must not be written, so the copy must hold exactly first
        // and second.
        state.bundles.put("dropped", new Bundle());
        state.bundles.remove("dropped");

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The ClassLoaderCreator overload passes the test's loader, which the Bundle super state
        // needs in order to be read back.
        ExtendableSavedState copy = ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(parcel, getClass().getClassLoader());

        assertEquals("state", ((Bundle) copy.getSuperState()).getString("view"));
        assertEquals(2, copy.bundles.size());
        for (int i = 0; i < 2; i++) {
            // Comparing by index requires that writing and reading keep the map's order.
            assertEquals(state.bundles.keyAt(i), copy.bundles.keyAt(i));
            assertEquals(state.bundles.valueAt(i).getInt("n"), copy.bundles.valueAt(i).getInt("n"));
        }
        // Only the toString prefix is fixed; the rest is not checked.
        assertTrue(copy.toString().startsWith("ExtendableSavedState{"));
    }
}
