// Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Cloud Messaging, which no registry here serves: its transport factory provider (empty until a factory is set).
package com.google.firebase.messaging;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.EventTransportFactory;

public class FirebaseMessaging {
    public static final AtomicReference<EventTransportFactory> transportFactory = new AtomicReference<>();
}
