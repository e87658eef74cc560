/*
 * A dialog fragment that acts as a ProtocolSelectListener. It holds an empty-list message, a
 * progress bar and a list view, which its binding class assigns by id.
 */
package com.zalmedor.greennet.dialogs;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.greennet.adapter.ProtocolSelectListener;

public class ProtocolChooserDialog extends DialogFragment implements ProtocolSelectListener {
    TextView noProtocolTv;
    ProgressBar protocolsProgressBar;
    RecyclerView protocolsRecyclerView;
}
