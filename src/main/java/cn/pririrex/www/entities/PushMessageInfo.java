/*
 * Push message with title, content and an ActionInfo in data; serializing it succeeds only if
 * ActionInfo is Serializable too.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class PushMessageInfo implements Serializable {
    private String title;
    private String content;
    private ActionInfo data;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ActionInfo getData() {
        return data;
    }
}
