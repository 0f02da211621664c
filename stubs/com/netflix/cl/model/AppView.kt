// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model

enum class AppView { editPublicHandle, letsPlayButton, ngdpUi }
