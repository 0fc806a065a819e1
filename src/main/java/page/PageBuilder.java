package page;

/**
 * Collects a page's host, bound target and layout; build() hands back the layout id.
 */
public class PageBuilder {

    public Object host;
    public Object target;
    public int layoutId;

    public static PageBuilder create(Object host) {
        PageBuilder builder = new PageBuilder();
        builder.host = host;
        return builder;
    }

    public PageBuilder bind(Object target) {
        this.target = target;
        return this;
    }

    public PageBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public int build() {
        return layoutId;
    }
}
