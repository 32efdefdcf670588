// Stand-in for Play services maps: the support-library map fragment (only subclassed here).
package com.google.android.gms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
}
