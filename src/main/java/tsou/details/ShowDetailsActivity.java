/*
 * A distinct class with every behaviour taken from DetailsActivity.
 */
package tsou.details;

public class ShowDetailsActivity extends DetailsActivity {
}
