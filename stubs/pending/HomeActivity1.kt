// TEMPORARY placeholder, not a stand-in: the real home, src/main/java/com/lanrivik/app/home/HomeActivity1.kt,
// stays on pending-sources.txt until the screens it opens (lib_login, ralvolix, channel, partnermy,
// agent screens) are in the build. MyApp, LaunchActivity and MainActivity name it; this empty screen
// lets them build meanwhile. Delete this file in the commit that takes the real one off the list.
package com.lanrivik.app.home

class HomeActivity1 : androidx.appcompat.app.AppCompatActivity()
