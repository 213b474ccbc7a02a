package ir.zendetro.studio.cinema.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One taxonomy term (genre, country, language, ...) with the same keys as Category, without sub
 * and image. The subclasses name the kind of term. name can change after construction.
 */
public class Taxonomy implements Serializable {
   @SerializedName("count")
   private final int count;
   @SerializedName("description")
   private final String description;
   @SerializedName("filter")
   private final String filter;
   @SerializedName("name")
   private String name;
   @SerializedName("parent")
   private final int parent;
   @SerializedName("slug")
   private final String slug;
   @SerializedName("taxonomy")
   private final String taxonomy;
   @SerializedName("term_group")
   private final int termGroup;
   @SerializedName("term_id")
   private final int termId;
   @SerializedName("term_taxonomy_id")
   private final int termTaxonomyId;

   public Taxonomy() {
      // Mask 1023 sets all ten bits, so every field takes its default: 0 or "".
      this(0, null, null, null, 0, null, null, 0, 0, 0, 1023, null);
   }

   public Taxonomy(int count, String description, String filter, String name, int parent, String slug, String taxonomy, int termGroup, int termId, int termTaxonomyId) {
      this.count = count;
      this.description = description;
      this.filter = filter;
      this.name = name;
      this.parent = parent;
      this.slug = slug;
      this.taxonomy = taxonomy;
      this.termGroup = termGroup;
      this.termId = termId;
      this.termTaxonomyId = termTaxonomyId;
   }

   // Uses default values for the parameters whose bits are set in mask.
   public Taxonomy(int count, String description, String filter, String name, int parent, String slug, String taxonomy, int termGroup, int termId, int termTaxonomyId, int mask, DefaultConstructorMarker marker) {
      // Bit n replaces the n-th parameter, counting from zero. For example, mask 1015 keeps only
      // name.
      this((mask & 1) != 0 ? 0 : count, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? "" : filter,
              (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? 0 : parent, (mask & 32) != 0 ? "" : slug,
              (mask & 64) != 0 ? "" : taxonomy, (mask & 128) != 0 ? 0 : termGroup, (mask & 256) != 0 ? 0 : termId,
              (mask & 512) != 0 ? 0 : termTaxonomyId);
   }

   public final int getCount() {
      return this.count;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getFilter() {
      return this.filter;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final int getParent() {
      return this.parent;
   }

   public final String getSlug() {
      return this.slug;
   }

   public final String getTaxonomy() {
      return this.taxonomy;
   }

   public final int getTermGroup() {
      return this.termGroup;
   }

   public final int getTermId() {
      return this.termId;
   }

   public final int getTermTaxonomyId() {
      return this.termTaxonomyId;
   }
}
