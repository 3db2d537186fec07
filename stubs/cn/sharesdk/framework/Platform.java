package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK share target (a social network). The stand-in has one, with a name.
 */
public class Platform {
    public static final int SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
