package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.StringBuilderFactory;

import s0.a;

import v.h_2;

/**
 * Saved state that adds string-keyed bundles. The order of writes in writeToParcel must match the
 * order of reads in the constructor.
 */
public class ExtendableSavedState extends a {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };
    public final h_2<String, Bundle> bundles;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count sizes both arrays, and the key and bundle at the same index form one entry.
        // Each array read must have exactly that length.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.bundles = new h_2<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.bundles.put(strArr[i], bundleArr[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This must come before the count, matching the constructor, where super(parcel,
        // classLoader) reads before anything else.
        parcel.writeParcelable(this.b, i);
        int i2 = this.bundles.d;
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = this.bundles.h(i3);
            bundleArr[i3] = this.bundles.l(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public String toString() {
        StringBuilder j = StringBuilderFactory.newBuilder("ExtendableSavedState{");
        j.append(Integer.toHexString(System.identityHashCode(this)));
        j.append(" states=");
        j.append(this.bundles);
        j.append("}");
        return j.toString();
    }
}
