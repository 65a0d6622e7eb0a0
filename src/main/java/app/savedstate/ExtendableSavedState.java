/*
 * Carries a view's saved state together with a map of named Bundles across a Parcel. writeToParcel
 * writes the parent state, a count, the keys as a string array and the Bundles as a typed array,
 * and the Parcel constructor reads them back in that same order. Keys and Bundles are paired by
 * index in the two arrays. Both CREATOR createFromParcel variants go to that constructor, and the
 * one without a class loader passes null.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.StringBuilderFactory;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };
    public final SimpleArrayMap<String, Bundle> bundles;

    /**
     * The arrays are sized from the count read first, so the key and Bundle arrays in the Parcel
     * must have that same length. If keys repeat, put keeps the later Bundle.
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int size = parcel.readInt();
        String[] keys = new String[size];
        parcel.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        parcel.readTypedArray(states, Bundle.CREATOR);
        this.bundles = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.bundles.put(keys[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parent state goes first because the super(parcel, classLoader) read expects it at
        // the start.
        parcel.writeParcelable(getSuperState(), flags);
        int size = this.bundles.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Filling both arrays from the same index keeps keys[i] paired with states[i] for the
        // reader.
        for (int i = 0; i < size; i++) {
            keys[i] = this.bundles.keyAt(i);
            states[i] = this.bundles.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(states, 0);
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.newBuilder("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.bundles);
        builder.append("}");
        return builder.toString();
    }
}
