/*
 * Rebuilds an Hl from a parcel in the SafeParcel layout. The object header gives the end position,
 * and each tagged field is then read by its id until that position is reached. Unknown ids are
 * skipped, so extra fields from a writer do not break reading. newArray supplies typed arrays for
 * Parcelable containers.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class Il implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int versionCode = 0;
        int firstInt = 0;
        int secondInt = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field ids map 1 to firstInt, 2 to text, 3 to secondInt and 1000 to versionCode. A
            // field absent from the parcel keeps its default of 0 or null.
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                secondInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 1000) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes versionCode, firstInt, text, secondInt, which is not the order of
        // the field ids.
        return new Hl(versionCode, firstInt, text, secondInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Hl[i];
    }
}
