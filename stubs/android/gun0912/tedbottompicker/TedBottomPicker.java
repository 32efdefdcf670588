// Stand-in for gun0912 TedBottomPicker: a builder that opens TedBottomSheetDialogFragment.
package gun0912.tedbottompicker;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the picker options, then shows the sheet in single (show) or multiple
 * (showMultiImage) selection mode.
 */
public class TedBottomPicker {

    private final FragmentActivity activity;
    final TedBottomSheetDialogFragment.Options options = new TedBottomSheetDialogFragment.Options();

    private TedBottomPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static TedBottomPicker with(FragmentActivity activity) {
        return new TedBottomPicker(activity);
    }

    public TedBottomPicker setPreviewMaxCount(int previewMaxCount) {
        options.previewMaxCount = previewMaxCount;
        return this;
    }

    public TedBottomPicker setTitle(String title) {
        options.title = title;
        return this;
    }

    public TedBottomPicker setCompleteButtonText(String text) {
        options.completeButtonText = text;
        return this;
    }

    public TedBottomPicker setCompleteButtonText(int textResId) {
        return setCompleteButtonText(activity.getString(textResId));
    }

    public TedBottomPicker setEmptySelectionText(String text) {
        options.emptySelectionText = text;
        return this;
    }

    public TedBottomPicker setSelectMaxCount(int selectMaxCount) {
        options.selectMaxCount = selectMaxCount;
        return this;
    }

    public TedBottomPicker setSelectMaxCountErrorText(int textResId) {
        options.selectMaxCountErrorText = activity.getString(textResId);
        return this;
    }

    public TedBottomPicker setSelectedUri(Uri uri) {
        options.selectedUris.clear();
        options.selectedUris.add(uri);
        return this;
    }

    public TedBottomPicker setSelectedUriList(List<Uri> uris) {
        options.selectedUris.clear();
        options.selectedUris.addAll(uris);
        return this;
    }

    /**
     * The sheet lists MediaStore images only, without the camera and gallery tiles the library's
     * sheet offers.
     */
    public void show(TedBottomSheetDialogFragment.OnImageSelectedListener listener) {
        TedBottomSheetDialogFragment sheet = new TedBottomSheetDialogFragment();
        sheet.options = options;
        sheet.imageSelectedListener = listener;
        sheet.show(activity.getSupportFragmentManager(), "ted_bottom_picker");
    }

    public void showMultiImage(TedBottomSheetDialogFragment.OnMultiImageSelectedListener listener) {
        TedBottomSheetDialogFragment sheet = new TedBottomSheetDialogFragment();
        sheet.options = options;
        sheet.multiImageSelectedListener = listener;
        sheet.show(activity.getSupportFragmentManager(), "ted_bottom_picker");
    }
}
