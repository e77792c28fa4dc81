package cs.trsk.voice.lie.detector;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
