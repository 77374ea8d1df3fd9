package androidx.coordinatorlayout;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int coordinatorLayoutStyle = 0x7f040171;

    public static int keylines = 0x7f0402a3;

    public static int layout_anchor = 0x7f0402b3;

    public static int layout_anchorGravity = 0x7f0402b4;

    public static int layout_behavior = 0x7f0402b5;

    public static int layout_dodgeInsetEdges = 0x7f0402e6;

    public static int layout_insetEdge = 0x7f0402f0;

    public static int layout_keyline = 0x7f0402f1;

    public static int statusBarBackground = 0x7f04045e;
  }

  public static final class id {
    private id() {}

    public static int bottom = 0x7f0a0090;

    public static int end = 0x7f0a0117;

    public static int left = 0x7f0a0186;

    public static int none = 0x7f0a01e6;

    public static int right = 0x7f0a0228;

    public static int start = 0x7f0a0270;

    public static int top = 0x7f0a02c4;
  }

  public static final class style {
    private style() {}

    public static int Widget_Support_CoordinatorLayout = 0x7f13049c;
  }

  public static final class styleable {
    private styleable() {}

    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    public static int CoordinatorLayout_keylines = 0;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int[] CoordinatorLayout = {
            0x7f0402a3, 0x7f04045e
    };

    public static int[] CoordinatorLayout_Layout = {
            0x010100b3, 0x7f0402b3, 0x7f0402b4, 0x7f0402b5,
            0x7f0402e6, 0x7f0402f0, 0x7f0402f1
    };
  }
}
