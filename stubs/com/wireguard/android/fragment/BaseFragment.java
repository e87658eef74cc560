// Stand-in for com.wireguard.android.fragment.BaseFragment of the WireGuard Android app (not served as a library).
// The callers only name the class (for a log tag).
package com.wireguard.android.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
