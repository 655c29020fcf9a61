package unnamed;

public abstract class LayoutResources {
    public static int getLayoutResId() {
        return 2130968851;
    }
}
