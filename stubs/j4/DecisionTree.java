package j4;

/**
 * Stand-in for the location SDK's decision-tree model (SDK internals, not served). Node i splits on feature
 * splitIndex[i] at threshold[i], going left when the value is at most the threshold; a node without a left
 * child (-1) is a leaf and gives leaf[i].
 */
public class DecisionTree {
    private final int[] left;
    private final int[] right;
    private final double[] threshold;
    private final int[] splitIndex;
    private final int[] leaf;

    public DecisionTree(int[] left, int[] right, double[] threshold, int[] splitIndex, int[] leaf) {
        if (left.length != right.length || left.length != threshold.length || left.length != splitIndex.length || left.length != leaf.length) {
            throw new IllegalArgumentException("tree arrays differ in length");
        }
        this.left = left;
        this.right = right;
        this.threshold = threshold;
        this.splitIndex = splitIndex;
        this.leaf = leaf;
    }

    public int predict(double[] features, int node) {
        while (left[node] != -1) {
            node = features[splitIndex[node]] <= threshold[node] ? left[node] : right[node];
        }
        return leaf[node];
    }
}
