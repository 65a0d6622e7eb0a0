/*
 * Writes nothing to the parcel, so it travels only as the presence flag ParcelUtils writes before
 * it.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Parameters sent with the service's code 1 call. */
public class ServiceParams implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {}
}
