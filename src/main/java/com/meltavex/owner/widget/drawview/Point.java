/*
 * A mutable float coordinate pair that can be stored in a Parcel or through Java serialization;
 * the Parcel form is just x then y.
 */
package com.meltavex.owner.widget.drawview;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

class Point implements Parcelable, Serializable {

    public static final long serialVersionUID = 42L;
    public float x, y;

    public Point() {
        // Without a Parcel, both coordinates start at -1 rather than 0.
        x = y = -1;
    }

    @Override
    public String toString() {
        // Produces text such as "1.5 : 2.0 - " for x 1.5 and y 2, ending with a trailing
        // separator.
        return new StringBuilder("")
                .append(x)
                .append(" : ")
                .append(y)
                .append(" - ")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {

        @Override
        public Point createFromParcel(Parcel source) {
            return new Point(source);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    /**
     * Reads x before y, the order in which writeToParcel writes them.
     */
    public Point(Parcel source) {
        x = source.readFloat();
        y = source.readFloat();
    }
}
