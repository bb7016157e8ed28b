/*
 * A separate activity class whose behaviour is all inherited from DetailsActivity.
 */
package tsou.details;

public class BlogDetailsActivity extends DetailsActivity {
}
