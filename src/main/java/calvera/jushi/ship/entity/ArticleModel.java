/*
 * Serializable so it can travel as the "model" intent extra.
 */
package calvera.jushi.ship.entity;

import java.io.Serializable;

/**
 * An article handed to ArticleDetailActivity; its page is fetched from url.
 */
public class ArticleModel implements Serializable {
    public String url;
}
