package s0;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the obfuscated AbsSavedState: carries the super state {@code b}. */
public abstract class a implements Parcelable {
    public final Parcelable b;

    protected a(Parcelable superState) {
        this.b = superState;
    }

    protected a(Parcel parcel, ClassLoader classLoader) {
        this.b = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(b, flags);
    }
}
