/*
 * Value object holding one flag for whether the explore loader is shown. Equality, hash and text
 * all derive from that flag alone, so two instances with the same flag are interchangeable.
 */
package app.explore.model;

import app.util.StringFormatter;

public final class ShowExploreLoader extends CategoryInfo {
    public final boolean show;

    public ShowExploreLoader(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowExploreLoader)) {
            return false;
        }
        ShowExploreLoader showExploreLoader = (ShowExploreLoader) obj;
        if (this.show == showExploreLoader.show) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal Boolean hashes, which keeps hashCode consistent with equals.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return StringFormatter.build(new StringBuilder("ShowExploreLoader(show="), this.show, ")");
    }
}
