/*
 * Derives a length for a WidgetRun along one orientation, where 0 selects the horizontal parts of
 * the measure. resolveDimension checks that the run type fits the orientation. It then combines
 * run.j() with the f values of run.h and run.i. When the node lists of those run fields contain
 * the measure's h or i nodes, it also uses extreme positions found by computeMaxPosition and
 * computeMinPosition. Those two recurse through node.k, adding each node's f, until they reach a
 * RootRun.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public class RunResolver {
    /**
     * Counts constructor calls across all instances. It is static and never reset here.
     */
    public static int instanceCount;
    public boolean resolved;
    public WidgetRun run = null;
    public ArrayList<WidgetRun> dependents = new ArrayList();

    public RunResolver(WidgetRun run, int orientation) {
        ++instanceCount;
        this.run = run;
    }

    public void addDependent(WidgetRun dependent) {
        this.dependents.add(dependent);
    }

    // Size of this run along the orientation, measured against the start and end nodes of the measure's run
    public long resolveDimension(LayoutMeasure measure, int orientation) {
        // A WrapRun must carry the requested orientation. Any other run must be a HorizontalRun
        // for orientation 0 and a VerticalRun otherwise, or the result is 0.
        if(this.run instanceof WrapRun) {
            if(((WrapRun)this.run).orientation != orientation) {
                return 0L;
            }
        } else if(orientation == 0) {
            if(!(this.run instanceof HorizontalRun)) {
                return 0L;
            }
        } else if(!(this.run instanceof VerticalRun)) {
            return 0L;
        }

        DependencyNode startNode = (orientation == 0?measure.horizontal:measure.vertical).h;
        DependencyNode endNode = (orientation == 0?measure.horizontal:measure.vertical).i;
        boolean startContainRunDependencyNode = this.run.h.l.contains(startNode);
        boolean endContainRunDependencyNode = this.run.i.l.contains(endNode);
        long runDimension = this.run.j();
        // Example with bias 0.5, startGap 10 and endGap 20: gap = 10 / 0.5 + 20 / 0.5 = 60. total
        // = round(30) + runDimension + round(30), and run.h.f is added and run.i.f subtracted at
        // the end.
        if(startContainRunDependencyNode && endContainRunDependencyNode) {
            long maxPosition = this.computeMaxPosition(this.run.h, 0L);
            long minPosition = this.computeMinPosition(this.run.i, 0L);
            long endGap = maxPosition - runDimension;
            if(endGap >= (long)(-this.run.i.f)) {
                endGap += (long)this.run.i.f;
            }

            long startGap = -minPosition - runDimension - (long)this.run.h.f;
            if(startGap >= (long)this.run.h.f) {
                startGap -= (long)this.run.h.f;
            }

            float bias = this.run.b.r(orientation);
            // A bias of 0 or below gives a gap of 0, leaving only runDimension and the two f
            // values.
            float gap = bias > 0.0F ? (long)((float)startGap / bias + (float)endGap / (1.0F - bias)) : 0L;
            long total = (long)(gap * bias + 0.5F) + runDimension + (long)(gap * (1.0F - bias) + 0.5F);
            return (long)this.run.h.f + total - (long)this.run.i.f;
        } else if(startContainRunDependencyNode) {
            DependencyNode runStart = this.run.h;
            // Only the start side is linked: the larger of the farthest position reached from
            // run.h and run.h.f + runDimension.
            return Math.max(this.computeMaxPosition(runStart, (long)runStart.f), (long)this.run.h.f + runDimension);
        } else if(endContainRunDependencyNode) {
            DependencyNode runEnd = this.run.i;
            // Only the end side is linked: the mirror case, using the negated smallest position
            // reached from run.i.
            return Math.max(-this.computeMinPosition(runEnd, (long)runEnd.f), (long)(-this.run.i.f) + runDimension);
        } else {
            // Neither side is linked: with run.h.f 8, j() 100 and run.i.f -8, this returns 8 + 100
            // + 8 = 116.
            return (long)this.run.h.f + this.run.j() - (long)this.run.i.f;
        }
    }

    /**
     * Returns the smallest offset reachable from node, starting at dimension and adding each
     * followed node's f. Nodes of the same run are skipped in the loop. The crossing from run.i to
     * run.h is taken only by the step below, with j() subtracted.
     */
    public final long computeMinPosition(DependencyNode node, long dimension) {
        WidgetRun nodeRun = node.d;
        if(nodeRun instanceof RootRun) {
            return dimension;
        } else {
            long minDimension = dimension;
            int dependenciesSize = node.k.size();

            for(int i = 0; i < dependenciesSize; ++i) {
                DependencyTarget target = node.k.get(i);
                if(target instanceof DependencyNode) {
                    DependencyNode dependencyNode = (DependencyNode)target;
                    if(dependencyNode.d != nodeRun) {
                        minDimension = Math.min(minDimension, this.computeMinPosition(dependencyNode, (long)dependencyNode.f + dimension));
                    }
                }
            }

            // From run.i, the path continues to run.h at dimension - j(). That position minus
            // run.h.f is also a candidate.
            if(node == nodeRun.i) {
                long runDimension = nodeRun.j();
                DependencyNode startNode = nodeRun.h;
                long startPosition = dimension - runDimension;
                minDimension = Math.min(Math.min(minDimension, this.computeMinPosition(startNode, startPosition)), startPosition - (long)nodeRun.h.f);
            }

            return minDimension;
        }
    }

    /**
     * Mirror of computeMinPosition: it keeps the largest offset. From run.h it crosses to run.i at
     * dimension + j(), and that position minus run.i.f is also a candidate.
     */
    public final long computeMaxPosition(DependencyNode node, long dimension) {
        WidgetRun nodeRun = node.d;
        if(nodeRun instanceof RootRun) {
            return dimension;
        } else {
            long maxDimension = dimension;
            int dependenciesSize = node.k.size();

            for(int i = 0; i < dependenciesSize; ++i) {
                DependencyTarget target = node.k.get(i);
                if(target instanceof DependencyNode) {
                    DependencyNode dependencyNode = (DependencyNode)target;
                    if(dependencyNode.d != nodeRun) {
                        maxDimension = Math.max(maxDimension, this.computeMaxPosition(dependencyNode, (long)dependencyNode.f + dimension));
                    }
                }
            }

            if(node == nodeRun.h) {
                long runDimension = nodeRun.j();
                DependencyNode endNode = nodeRun.i;
                long endPosition = dimension + runDimension;
                maxDimension = Math.max(Math.max(maxDimension, this.computeMaxPosition(endNode, endPosition)), endPosition - (long)nodeRun.i.f);
            }

            return maxDimension;
        }
    }
}
