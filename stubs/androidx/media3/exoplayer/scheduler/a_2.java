// Stand-in for media3's RequirementsWatcher under its R8 name (media3-exoplayer is not in the pom): b_2 is its listener
// type, of which the app calls no member.
package androidx.media3.exoplayer.scheduler;

public class a_2 {
    public interface b_2 {
    }
}
