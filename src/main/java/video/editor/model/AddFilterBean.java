package video.editor.model;

/**
 * One filter choice: the ffmpeg filter expression, the name shown and the swatch colour
 * ("#RRGGBB"). The activity sets them; the adapter reads the name and colour.
 */
public class AddFilterBean {

    public String filter;
    public String name;
    public String color;

    public String getFilter() {
        return filter;
    }

    public String getFilterName() {
        return name;
    }

    public String getFilterColor() {
        return color;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
