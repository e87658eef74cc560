// Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Cloud Messaging, which no registry here serves; used only as a type.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
