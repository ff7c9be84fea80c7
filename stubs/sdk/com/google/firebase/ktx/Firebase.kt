// Stand-in for the Firebase Kotlin extensions entry point (not the SDK).
package com.google.firebase.ktx

object Firebase
