// Stand-in for gun0912 TedBottomPicker: a bottom sheet listing the device's images to pick from.
package gun0912.tedbottompicker;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the newest images of the MediaStore (at most previewMaxCount) as file Uris. In single mode
 * a tap picks the image; in multiple mode taps toggle a selection of at most selectMaxCount that the
 * done button hands over.
 */
public class TedBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    public interface OnMultiImageSelectedListener {
        void onImagesSelected(List<Uri> uriList);
    }

    static class Options {
        int previewMaxCount = 25;
        int selectMaxCount = Integer.MAX_VALUE;
        String title;
        String completeButtonText = "Done";
        String emptySelectionText;
        String selectMaxCountErrorText;
        final ArrayList<Uri> selectedUris = new ArrayList<>();
    }

    Options options = new Options();
    OnImageSelectedListener imageSelectedListener;
    OnMultiImageSelectedListener multiImageSelectedListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.title != null) {
            TextView title = new TextView(requireContext());
            title.setText(options.title);
            title.setPadding(32, 32, 32, 16);
            root.addView(title);
        }
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        grid.setAdapter(new ImageAdapter(loadImages()));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (multiImageSelectedListener != null) {
            Button done = new Button(requireContext());
            done.setText(options.completeButtonText);
            done.setOnClickListener(v -> complete());
            root.addView(done);
        }
        return root;
    }

    private List<Uri> loadImages() {
        List<Uri> uris = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = requireContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && uris.size() < options.previewMaxCount) {
                uris.add(Uri.fromFile(new File(cursor.getString(0))));
            }
        } catch (RuntimeException e) {
            // No readable MediaStore: the sheet shows no images.
        }
        return uris;
    }

    /**
     * A pick shows only as half opacity on its tile; no strip of chosen images appears above the
     * grid as in the library.
     */
    private void onImageTapped(Uri uri, View view) {
        if (multiImageSelectedListener == null) {
            imageSelectedListener.onImageSelected(uri);
            dismiss();
        } else if (options.selectedUris.remove(uri)) {
            view.setAlpha(1f);
        } else if (options.selectedUris.size() >= options.selectMaxCount) {
            if (options.selectMaxCountErrorText != null) {
                Toast.makeText(requireContext(), options.selectMaxCountErrorText, Toast.LENGTH_SHORT).show();
            }
        } else {
            options.selectedUris.add(uri);
            view.setAlpha(0.5f);
        }
    }

    private void complete() {
        if (options.selectedUris.isEmpty()) {
            // Here the text is a toast when done is pressed with nothing chosen, where the library
            // shows it in its empty strip of chosen images.
            if (options.emptySelectionText != null) {
                Toast.makeText(requireContext(), options.emptySelectionText, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        multiImageSelectedListener.onImagesSelected(new ArrayList<>(options.selectedUris));
        dismiss();
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Uri> uris;

        ImageAdapter(List<Uri> uris) {
            this.uris = uris;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Uri uri = uris.get(position);
            ImageView image = (ImageView) holder.itemView;
            image.setAlpha(options.selectedUris.contains(uri) ? 0.5f : 1f);
            Glide.with(image).load(new File(uri.getPath())).into(image);
            image.setOnClickListener(v -> onImageTapped(uri, v));
        }

        @Override
        public int getItemCount() {
            return uris.size();
        }
    }
}
