// Stand-in for media3's AnalyticsListener under its R8 name (media3-exoplayer is not in the pom): a_2 is EventTime.
package androidx.media3.exoplayer.analytics;

public interface b_2 {
    class a_2 {
    }
}
