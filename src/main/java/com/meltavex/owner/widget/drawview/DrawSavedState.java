/*
 * Captures a drawing view's undo and redo history, canvas size, scale, offsets and resize mode so
 * they survive view state saving. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, because a Parcel is read back in sequence with no field names.
 */
package com.meltavex.owner.widget.drawview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

class DrawSavedState extends View.BaseSavedState {

    /**
     * Rebuilds the state from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<DrawSavedState> CREATOR = new Parcelable.Creator<DrawSavedState>() {

        @Override
        public DrawSavedState createFromParcel(Parcel parcel) {
            return new DrawSavedState(parcel);
        }

        @Override
        public DrawSavedState[] newArray(int size) {
            return new DrawSavedState[size];
        }
    };

    public ArrayList<HistoryPath> undoPaths;
    public ArrayList<HistoryPath> redoPaths;
    public int canvasWidth;
    public int canvasHeight;
    public int offsetX;
    public int offsetY;
    public float scale;
    public ResizeBehaviour resizeBehaviour;

    public DrawSavedState(Parcel parcel) {
        super(parcel);
        // Fresh lists are needed because readTypedList fills a list it is given rather than
        // creating one.
        undoPaths = new ArrayList<>();
        redoPaths = new ArrayList<>();
        parcel.readTypedList(undoPaths, HistoryPath.CREATOR);
        parcel.readTypedList(redoPaths, HistoryPath.CREATOR);
        canvasWidth = parcel.readInt();
        canvasHeight = parcel.readInt();
        scale = parcel.readFloat();
        resizeBehaviour = (ResizeBehaviour) parcel.readSerializable();

        // The offsets come after the resize mode here, matching their position at the end of
        // writeToParcel.
        offsetX = parcel.readInt();
        offsetY = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeTypedList(undoPaths);
        out.writeTypedList(redoPaths);
        out.writeInt(canvasWidth);
        out.writeInt(canvasHeight);
        out.writeFloat(scale);
        out.writeSerializable(resizeBehaviour);
        out.writeInt(offsetX);
        out.writeInt(offsetY);
    }

}
