// Stand-in for the Facebook SDK's ml Utils under its R8 name d_2 (no registry in the pom serves the Facebook SDK): the class whose weight-file parsing the crash
// shield guards.
package com.facebook.appevents.ml;

public final class d_2 {
    private d_2() {
    }
}
