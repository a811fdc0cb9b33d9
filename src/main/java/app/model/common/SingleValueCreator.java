package app.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualedex.temperature.today.data.model.common.CloudModel;

/**
 * A utility class for creating instances of {@link CloudModel} from a Parcel.
 * It implements the {@link Parcelable.Creator} interface.
 */
public final class SingleValueCreator implements Parcelable.Creator<CloudModel> {
    /**
     * Creates an instance of {@link CloudModel} from the given Parcel.
     *
     * @param parcel The Parcel to create the instance from.
     * @return The created instance of {@link CloudModel}.
     */
    @Override
    public CloudModel createFromParcel(Parcel parcel) {
        // Reads exactly one double, so the matching write must put a single double and nothing
        // else, or later reads shift.
        return new CloudModel(parcel.readDouble());
    }

    /**
     * Creates an array of {@link CloudModel} instances.
     *
     * @param size The size of the array to create.
     * @return The created array of {@link CloudModel} instances.
     */
    @Override
    public CloudModel[] newArray(int size) {
        // Only allocates the array. Every element starts null.
        return new CloudModel[size];
    }
}
