/*
 * Shows each Uri in photos, in list order, as a square, center-cropped thumbnail in the gallery
 * grid. The grid calls getCount and then getView for each position, and the owner fills photos.
 * Tapping a thumbnail starts ViewImageActivity with that Uri under the extra key extra_image.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadarel.imagecropper.ViewImageActivity;

import java.util.ArrayList;

/**
 * Description: square thumbnails of the cropped pictures; a tap opens the picture
 */
public class GalleryAdapter extends RecyclerView.Adapter {

    //region properties
    public ArrayList<Uri> photos = new ArrayList<>();
    //endregion

    //region methods
    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ImageView thumbnail = new ImageView(context);
        // The width fills the cell and the height is the grid's column width, so each thumbnail
        // comes out square. The parent must be a GridView, or the cast throws ClassCastException.
        thumbnail.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ((GridView) parent).getColumnWidth()));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Uri photo = photos.get(position);
        thumbnail.setImageURI(photo);
        // The click handler captures the local photo, so it opens the picture this cell was built
        // for even if photos changes later.
        thumbnail.setOnClickListener(v -> context.startActivity(new Intent(context, ViewImageActivity.class).putExtra("extra_image", photo)));
        return thumbnail;
    }
    //endregion
}
