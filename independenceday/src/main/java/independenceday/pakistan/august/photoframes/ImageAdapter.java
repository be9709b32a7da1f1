/*
 * Feeds a GridView one center-cropped ImageView per drawable in mThumbIds, in array order:
 * getCount gives the cell count and getView fills each cell, reusing recycled views. tempori
 * indexes the same static array, so grid position 2 and the picked frame index 2 both mean frame3.
 */
package independenceday.pakistan.august.photoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;

    // the frames: the grid shows them all, tempori the picked one
    public static Integer[] mThumbIds = {
            R.drawable.frame1, R.drawable.frame2,
            R.drawable.frame3, R.drawable.frame4
    };

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // Full column width and 200 px tall; the padding shrinks the image, not the cell.
            imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        // Set on every call, because a recycled view still shows the frame of its earlier
        // position.
        imageView.setImageResource(mThumbIds[position]);
        return imageView;
    }
}
