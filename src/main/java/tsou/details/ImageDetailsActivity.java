/*
 * Adds nothing to DetailsActivity; only the class name differs.
 */
package tsou.details;

public class ImageDetailsActivity extends DetailsActivity {
}
