/*
 * Offer that can be sorted by weight, exposing its title and weight.
 */
package au.com.syviria.domain.models;

public interface IWeightedOffer extends Comparable<IWeightedOffer>{

    String getTitle();
    int getWeight();
}
