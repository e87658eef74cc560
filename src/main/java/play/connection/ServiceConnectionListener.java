/*
 * Joins ApiDescriptor.ApiClient and Android's ServiceConnection in one abstract type that adds no
 * members.
 */
package play.connection;

import android.content.ServiceConnection;

import gmsapi.ApiDescriptor;

public abstract class ServiceConnectionListener implements ApiDescriptor.ApiClient, ServiceConnection {
}
