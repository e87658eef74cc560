package com.zalmedor.greennet.adapter;

/**
 * Marks the host of the protocol list (dialogs/ProtocolChooserDialog); the list reports no event
 * through it yet.
 */
public interface ProtocolSelectListener {
}
