/*
 * Builds a one-column picker wheel from a list of Space, a list of UserSpace or an array of type
 * strings, and reports which entry the user settled on. Each init method inflates the wheel
 * layout, hides the second wheel, attaches the shared fling listener and a new adapter, then fills
 * mData through the matching prepare method. When a fling ends, the listener maps the landing row
 * to an entry index, and setData rebuilds mData for the active source so that the chosen row gets
 * the selected color. The mode flags decide which source is rebuilt and what getSelectedData
 * returns, so one of the init methods must run before any other call.
 */
package com.meltavex.widget.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.model.space.Space;
import com.meltavex.model.space.UserSpace;
import com.meltavex.owner.R;
import com.meltavex.util.Util;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class AddressSelectWheelView {
    /**
     * Row models shared by every mode; each prepare method clears and refills this same list, and
     * the adapter keeps a reference to it rather than a copy.
     */
    ArrayList<TextInfo> mData = new ArrayList<TextInfo>();
    WheelView mDateWheel = null;
    /**
     * Index of the chosen entry in the active source; it also selects the object that
     * getSelectedData returns.
     */
    int mSelcectIndex = 0;
    /**
     * isUserSpace is tested before isUserType in setData and getSelectedData, so it wins when both
     * are true.
     */
    private boolean isUserSpace = false;
    private boolean isUserType = false;
    /**
     * The last source passed to each prepare method, kept so that setData can rebuild the rows
     * after a fling.
     */
    List<Space> spaces;
    List<UserSpace> userSpaces;
    String[] userTypes;

    private Context context;

    public AddressSelectWheelView(Context context) {
        this.context = context;
    }

    public View initView(List<Space> spaces) {
        isUserSpace = false;
        isUserType = false;
        View rootView = View.inflate(context, R.layout.wheel_date, null);

        mDateWheel = (WheelView) rootView.findViewById(R.id.wheel_date);
        rootView.findViewById(R.id.wheel_month).setVisibility(View.GONE);
        mDateWheel.setOnEndFlingListener(mListener);
        mDateWheel.setSoundEffectsEnabled(true);
        // The adapter has to be attached before prepareData, which casts mDateWheel.getAdapter()
        // to WheelTextAdapter.
        mDateWheel.setAdapter(new WheelTextAdapter(context));
        mSelcectIndex = 0;
        prepareData(spaces);
        return rootView;
    }

    public View initUserSpaceView(List<UserSpace> spaces) {
        // isUserType is left as it was here, but because isUserSpace is checked first the wheel
        // still acts in user-space mode.
        isUserSpace = true;
        View rootView = View.inflate(context, R.layout.wheel_date, null);

        mDateWheel = (WheelView) rootView.findViewById(R.id.wheel_date);
        rootView.findViewById(R.id.wheel_month).setVisibility(View.GONE);
        mDateWheel.setOnEndFlingListener(mListener);
        mDateWheel.setSoundEffectsEnabled(true);
        mDateWheel.setAdapter(new WheelTextAdapter(context));
        mSelcectIndex = 0;
        prepareUserSpaceData(spaces);
        return rootView;
    }

    /**
     * selectIndex preselects an entry; an index at or above types.length falls back to 0.
     */
    public View initUserTypeView(String[] types, int selectIndex) {
        isUserSpace = false;
        isUserType = true;
        View rootView = View.inflate(context, R.layout.wheel_date, null);
        mDateWheel = (WheelView) rootView.findViewById(R.id.wheel_date);
        rootView.findViewById(R.id.wheel_month).setVisibility(View.GONE);
        mDateWheel.setOnEndFlingListener(mListener);
        mDateWheel.setSoundEffectsEnabled(true);
        mDateWheel.setAdapter(new WheelTextAdapter(context));
        // A negative selectIndex is kept as it is, so no row is highlighted and getSelectedData
        // returns that negative value.
        mSelcectIndex = selectIndex;
        prepareUserTypeData(types);
        return rootView;
    }

    private TosGallery.OnEndFlingListener mListener = new TosGallery.OnEndFlingListener() {
        @Override
        public void onEndFling(final TosGallery view) {
            // The gallery position is turned into an entry index through mData; rows are built
            // with index i, so the two values are equal.
            int index = view.getSelectedItemPosition();
            TextInfo info = null;
            info = mData.get(index);
            setData(info.mIndex);
        }
    };

    protected void setData(int index) {
        // A fling that lands on the entry already chosen changes nothing and does not rebuild the
        // rows.
        if (index != mSelcectIndex) {
            mSelcectIndex = index;
            if (isUserSpace) {
                prepareUserSpaceData(userSpaces);
            } else if (isUserType) {
                prepareUserTypeData(userTypes);
            } else {
                prepareData(spaces);
            }
        }
    }

    /**
     * One wheel row: the entry's index in the source, its label, and a color resource chosen from
     * the selection flag.
     */
    class TextInfo {
        public int mIndex = 0;
        public String mText = null;
        public int mColor = R.color.login_text_grey;
        public boolean mIsSelected = false;

        public TextInfo(int index, String text, boolean select) {
            mIndex = index;
            mText = text;
            mIsSelected = select;
            // Selected rows use login_text_grey and all others use text_hint; the field default is
            // the same as the selected color.
            if (mIsSelected) {
                mColor = R.color.login_text_grey;
            } else {
                mColor = R.color.text_hint;
            }
        }
    }

    protected class WheelTextAdapter extends BaseAdapter {

        ArrayList<TextInfo> mData = null;
        int mWidth = -1;
        int mHeight = 48;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            mContext = context;
            mHeight = (int) (Utils.pixelToDp(context, mHeight));
        }

        public void setData(ArrayList<TextInfo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public void setItemSize(int width, int height) {
            mWidth = width;
            mHeight = (int) (Utils.pixelToDp(mContext, height));
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public TextInfo getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = null;
            // A new TextView is styled only when it is created; a recycled view keeps that style
            // and only gets its text and color set again below.
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new TosGallery.LayoutParams(mWidth, mHeight));
                text = (TextView) convertView;
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                text.setBackgroundColor(Util.getColor(R.color.white_background));
            }

            if (text == null) {
                text = (TextView) convertView;
            }

            TextInfo info = mData.get(position);
            text.setText(info.mText);
            text.setTextColor(Util.getColor(info.mColor));
            return convertView;
        }

    }

    /**
     * When spaces is null, mData is still cleared, but the adapter is not notified and the stored
     * spaces field keeps its old value.
     */
    private void prepareData(List<Space> spaces) {
        mData.clear();
        if (spaces != null) {
            int size = spaces.size();
            this.spaces = spaces;
            // An index past the end falls back to the first entry; for example, with 3 spaces an
            // index of 4 becomes 0.
            if (mSelcectIndex > size) {
                mSelcectIndex = 0;
            }
            for (int i = 0; i < size; i++) {
                // Row i is marked selected when i equals mSelcectIndex; for example, an index of 2
                // highlights the third name.
                mData.add(new TextInfo(i, spaces.get(i).getSpace_name(), i == mSelcectIndex));
            }
            ((WheelTextAdapter) mDateWheel.getAdapter()).setData(mData);
        }
    }

    private void prepareUserSpaceData(List<UserSpace> spaces) {
        mData.clear();
        if (spaces != null) {
            int size = spaces.size();
            userSpaces = spaces;
            if (mSelcectIndex > size) {
                mSelcectIndex = 0;
            }
            for (int i = 0; i < size; i++) {
                mData.add(new TextInfo(i, spaces.get(i).getUserSpaceName(), i == mSelcectIndex));
            }
            ((WheelTextAdapter) mDateWheel.getAdapter()).setData(mData);
        }
    }

    private void prepareUserTypeData(String[] types) {
        mData.clear();
        if (types != null) {
            int size = types.length;
            userTypes = types;
            // Here an index equal to the length also resets; for example, with 3 types an index of
            // 3 becomes 0.
            if (mSelcectIndex >= size) {
                mSelcectIndex = 0;
            }
            for (int i = 0; i < size; i++) {
                mData.add(new TextInfo(i, types[i], i == mSelcectIndex));
            }
            ((WheelTextAdapter) mDateWheel.getAdapter()).setData(mData);
        }
    }


    /**
     * Returns a UserSpace, the boxed int index, or a Space, depending on the active mode; null when
     * the space list is empty.
     */
    public Object getSelectedData() {
        // The result is cast by the caller according to the mode it opened with: Space or
        // UserSpace for the list modes, Integer for the type mode.
        return isUserSpace ? (userSpaces.isEmpty() ? null : userSpaces.get(mSelcectIndex)) : isUserType ? mSelcectIndex : (spaces.isEmpty() ? null : spaces.get(mSelcectIndex));
    }
}
