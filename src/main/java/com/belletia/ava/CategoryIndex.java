/*
 * Finds which content categories mention a search phrase and turns them into display items.
 * searchCategories walks categoryKeys in order and resolves each key to an XML resource id through
 * resolveResourceId. It scans the text of a fixed set of tags in that document and records the key
 * on its first hit. The list of matching keys then goes to one of the build methods, chosen by the
 * category argument. Each builder maps the keys it knows to a CategoryItem carrying a screen
 * class, title, icon and category label. The only data the class holds is the fixed key table, so
 * every search starts from an empty result.
 */
package com.belletia.ava;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CategoryIndex {

    /**
     * Each key must name a field of ResourceIds.StringIds (resolved by reflection) and match a
     * branch in one of the build methods, or it is never found or never shown.
     */
    private static final String [] categoryKeys = {
            "animals_birds",
            "animals_dogs_cats_a",
            "animals_dogs_cats_b",
            "animals_dogs_cats_c",
            "animals_dogs_cats_d",
            "animals_orn_asian_arowana",
            "animals_orn_giant_clams",
            "animals_orn_hard_corals",
            "animals_orn_kois",
            "animals_orn_marine",
            "animals_orn_other_fish",
            "animals_orn_seahorse",
            "animals_orn_small_mammals",
            "animals_orn_wildlife_products",
            "control_drugs",
            "control_medicinal",
            "dutiable_goods",
            "food_eggs_chicken_eggs",
            "food_fruits_vegetables",
            "food_meat_beef",
            "food_meat_mutton",
            "food_meat_pork",
            "food_meat_poultry",
            "food_pf_products",
            "food_seafood_crabmeat",
            "food_seafood_fish",
            "food_seafood_oyster",
            "petfood_content",
            "plants_cutflowers",
            "plants_cutfoliages",
            "plants_plantpdt",
            "plants_potting_compost",
            "plants_potting_peat",
            "plants_potting_soil",
            "plants_seeds",
            "plants_withoutpotting",
            "plants_withpotting",
            "weapons_controlled",
            "weapons_permissible",
            "weapons_prohibited"
    };
    /**
     * Reads the int value of the static field named key on clazz by reflection; the argument given
     * to getInt is ignored for a static field. getDeclaredField sees only fields declared on clazz
     * itself, not inherited ones. Any failure, such as no field of that name or a field that is
     * not an int, is printed and yields -1.
     */
    public static int resolveResourceId(String key, Class<?> clazz)
    {
        int resourceId = -1;
        try {
            Field field = clazz.getDeclaredField(key);
            resourceId = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceId;
    }

    /**
     * Concatenates the seven builders, so the result is grouped by category in this fixed order
     * (animals, drugs, dutiable, food, pet food, plants, weapons) rather than in categoryKeys
     * order. Within a group, items keep the order of aSearchResults. Keys no builder knows are
     * dropped. Each builder walks the whole list, so the input is scanned seven times.
     */
    private ArrayList<CategoryItem> buildAllItems(ArrayList<String> aSearchResults) {
        ArrayList<CategoryItem> allItems = new ArrayList<CategoryItem>();
        allItems.addAll(buildAnimalItems(aSearchResults));
        allItems.addAll(buildDrugItems(aSearchResults));
        allItems.addAll(buildDutiableItems(aSearchResults));
        allItems.addAll(buildFoodItems(aSearchResults));
        allItems.addAll(buildPetFoodItems(aSearchResults));
        allItems.addAll(buildPlantItems(aSearchResults));
        allItems.addAll(buildWeaponItems(aSearchResults));
        return allItems;
    }

    /**
     * Turns each animal key in aSearchResults into a CategoryItem that opens ContentShowAnimals
     * with the label "animal", and skips any other key. Because of the else-if chain a key yields
     * at most one item per occurrence, so a key listed twice would give two items. An empty input
     * gives an empty list. For example, the input ["animals_birds", "food_meat_beef"] yields one
     * item, titled Birds.
     */
    private ArrayList<CategoryItem> buildAnimalItems(ArrayList<String> aSearchResults) {
        ArrayList<CategoryItem> animalItems = new ArrayList<CategoryItem>();
        for (String key : aSearchResults) {
            if (key.equals("animals_birds")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Birds", R.drawable.birds_copy, "animal"));
            }
            else if(key.equals("animals_orn_asian_arowana")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Asian arowana (Dragonfish)", R.drawable.arowana_copy, "animal"));
            }
            else if(key.equals("animals_orn_giant_clams")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Giant clams", R.drawable.giant_clams_copy, "animal"));
            }
            else if(key.equals("animals_orn_hard_corals")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Hard corals / Calcareous algae rocks", R.drawable.corals_copy, "animal"));
            }
            else if(key.equals("animals_orn_kois")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Kois / Carps", R.drawable.koi_copy, "animal"));
            }
            else if(key.equals("animals_orn_marine")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Marine invertebrates", R.drawable.marines_invertebrates_copy, "animal"));
            }
            else if(key.equals("animals_orn_other_fish")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Other fish", R.drawable.other_fish_copy, "animal"));
            }
            else if(key.equals("animals_orn_seahorse")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Seahorse", R.drawable.seahorse_copy, "animal"));
            }
            else if(key.equals("animals_orn_small_mammals")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Small mammals", R.drawable.small_mammals_copy, "animal"));
            }
            else if(key.equals("animals_orn_wildlife_products")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Animal products (Non-food)", R.drawable.animal_products_copy, "animal"));
            }
            else if(key.equals("animals_dogs_cats_a")) {
                // The four dog and cat keys share one icon and differ only in the country list
                // appended to the common "Cats & Dogs - " prefix.
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Cats & Dogs - " + "Australia, New Zealand, Republic of Ireland, United Kingdom", R.drawable.dogs_cats_copy, "animal"));
            }
            else if(key.equals("animals_dogs_cats_b")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Cats & Dogs - " + "Cayman Islands, Denmark, Hong Kong, Iceland, Japan, Liechtenstein, Norway, Portugal, Sweden, Switzerland, USA (Guam and Hawaii only)", R.drawable.dogs_cats_copy, "animal"));
            }
            else if(key.equals("animals_dogs_cats_c")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Cats & Dogs - " + "Austria, Belgium, Canada, Chinese Taipei, Cyprus, Estonia, Finland, France, Germany, Italy, Netherlands, Spain, United States of America (except Guam and Hawaii)", R.drawable.dogs_cats_copy, "animal"));
            }
            else if(key.equals("animals_dogs_cats_d")) {
                animalItems.add(new CategoryItem(key, ContentShowAnimals.class, "Cats & Dogs - " + "Others", R.drawable.dogs_cats_copy, "animal"));
            }
        }
        return animalItems;
    }


    /**
     * Both drug keys open ContentShowSubstances and carry the label "drug & medicine"; the "drugs"
     * filter in searchCategories returns only these two kinds of item.
     */
    private ArrayList<CategoryItem> buildDrugItems(ArrayList<String> aSearchResults) {
        ArrayList<CategoryItem> drugItems = new ArrayList<CategoryItem>();
        for (String key : aSearchResults) {
            if (key.equals("control_drugs")) {
                drugItems.add(new CategoryItem(key, ContentShowSubstances.class, "Controlled drugs", R.drawable.controlled_drugs_copy, "drug & medicine"));
            }
            else if (key.equals(("control_medicinal"))) {
                drugItems.add(new CategoryItem(key, ContentShowSubstances.class, "Medicinal products", R.drawable.medicinal_product_copy, "drug & medicine"));
            }
        }
        return drugItems;
    }

    /**
     * Uses the same target class as the drug items but its own label, "dutiable goods". No filter
     * value in searchCategories selects this builder alone, so it is reached only through
     * buildAllItems.
     */
    private ArrayList<CategoryItem> buildDutiableItems(ArrayList<String> aSearchResults){
        ArrayList<CategoryItem> dutiableItems = new ArrayList<CategoryItem>();
        for (String key : aSearchResults) {
            if (key.equals("dutiable_goods")) {
                dutiableItems.add(new CategoryItem(key, ContentShowSubstances.class, "Dutiable goods", R.drawable.dutiable_goods_copy, "dutiable goods"));
            }
        }
        return dutiableItems;
    }

    /**
     * Maps the ten food keys to ContentShowFood items labelled "food". A title need not echo its
     * key: food_pf_products is shown as Other food and food_seafood_fish as Other Seafood.
     */
    private ArrayList<CategoryItem> buildFoodItems(ArrayList<String> aSearchResults){
        ArrayList<CategoryItem> foodItems = new ArrayList<CategoryItem>();
        for (String key : aSearchResults) {
            if (key.equals("food_eggs_chicken_eggs")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Fresh chicken eggs", R.drawable.fresh_chicken_eggs_copy, "food"));
            }
            else if(key.equals("food_fruits_vegetables")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Fresh fruits and vegetables", R.drawable.fruits_copy, "food"));
            }
            else if(key.equals("food_meat_beef")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Beef", R.drawable.beef_copy, "food"));
            }
            else if(key.equals("food_meat_mutton")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Mutton", R.drawable.mutton_copy, "food"));
            }
            else if(key.equals("food_meat_pork")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Pork", R.drawable.pork_copy, "food"));
            }
            else if(key.equals("food_meat_poultry")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Poultry", R.drawable.poultry_copy, "food"));
            }
            else if(key.equals("food_pf_products")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Other food", R.drawable.other_food_copy, "food"));
            }
            else if(key.equals("food_seafood_oyster")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Fresh & frozen oysters", R.drawable.oyster_copy, "food"));
            }
            else if(key.equals("food_seafood_crabmeat")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Frozen cooked crabmeat & prawn meat", R.drawable.prawn_copy, "food"));
            }
            else if(key.equals("food_seafood_fish")) {
                foodItems.add(new CategoryItem(key, ContentShowFood.class, "Other Seafood", R.drawable.other_seafood_copy, "food"));
            }
        }
        return foodItems;
    }

    /**
     * Only petfood_content is recognised. As with dutiable goods, searchCategories has no filter
     * value of its own for it, so it appears only in the all-items result.
     */
    private ArrayList<CategoryItem> buildPetFoodItems(ArrayList<String> aSearchResults) {
        ArrayList<CategoryItem> petFoodItems = new ArrayList<CategoryItem>();
        for (String key : aSearchResults) {
            if (key.equals("petfood_content")) {
                petFoodItems.add(new CategoryItem(key, ContentShowPetFood.class, "Pet food", R.drawable.pet_food_copy, "pet food"));
            }
        }
        return petFoodItems;
    }

    /**
     * Maps the nine plant keys to ContentShowPlant items labelled "plants". Output order follows
     * aSearchResults, not the branch order here. So when both match, plants_withoutpotting is
     * listed before plants_withpotting, because that is their order in categoryKeys.
     */
    private ArrayList<CategoryItem> buildPlantItems(ArrayList<String> aSearchResults) {
        ArrayList<CategoryItem> plantItems = new ArrayList<CategoryItem>();
        for (String key : aSearchResults) {
            if (key.equals("plants_cutflowers")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Cut flowers", R.drawable.cut_flowers_copy, "plants"));
            }
            else if(key.equals("plants_cutfoliages")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Cut foliages", R.drawable.cut_foliages_copy, "plants"));
            }
            else if (key.equals("plants_withpotting")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Ornamental plants with potting medium", R.drawable.ornamental_plants_with_potting_copy, "plants"));
            }
            else if(key.equals("plants_withoutpotting")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Ornamental plants without potting medium", R.drawable.ornamental_plants_without_potting_copy, "plants"));
            }
            else if(key.equals("plants_plantpdt")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Plant products", R.drawable.plant_products_copy_5, "plants"));
            }
            else if(key.equals("plants_potting_compost")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Compost or organic fertilisers", R.drawable.plant_products_copy_4, "plants"));
            }
            else if(key.equals("plants_potting_peat")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Peat moss, sphagnam moss, coconut moss and bark", R.drawable.plant_products_copy_3, "plants"));
            }
            else if(key.equals("plants_potting_soil")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Soil", R.drawable.soil_copy, "plants"));
            }
            else if(key.equals("plants_seeds")) {
                plantItems.add(new CategoryItem(key, ContentShowPlant.class, "Seeds", R.drawable.seeds_copy, "plants"));
            }
        }
        return plantItems;
    }

    /**
     * Maps the three weapon keys to ContentShowWeapons items labelled "weapons"; in buildAllItems
     * these come last.
     */
    private ArrayList<CategoryItem> buildWeaponItems(ArrayList<String> aSearchResults) {
        ArrayList<CategoryItem> weaponItems = new ArrayList<CategoryItem>();
        for (String key : aSearchResults) {
            if (key.equals("weapons_controlled")) {
                weaponItems.add(new CategoryItem(key, ContentShowWeapons.class, "Controlled", R.drawable.controlled_weapons_copy, "weapons"));
            }
            else if(key.equals("weapons_permissible")) {
                weaponItems.add(new CategoryItem(key, ContentShowWeapons.class, "Permissible", R.drawable.permissible_weapon_copy, "weapons"));
            }
            else if(key.equals("weapons_prohibited")) {
                weaponItems.add(new CategoryItem(key, ContentShowWeapons.class, "Prohibited", R.drawable.prohibited_weapons_copy, "weapons"));
            }
        }
        return weaponItems;
    }



    /*
    * Searches for a text string in the XML resource of each category key.
    * It will search in the following : title, body, contents, subtitle, super-subtitle,
    * secondary-subtitle, specific-tag
    * then return with a result including category key
    * And also will filter results by category type like drugs, animals, food etc if needed
     */
    // Passes in a phrase to search, an activity (to get the resources)
    // and a category to filter by
    public ArrayList<CategoryItem> searchCategories(String aPhrase, Activity anActivity, String aCategory) {
        // Keys whose documents contain the phrase, in categoryKeys order. Each key is added at
        // most once, because searchComplete stops further checks after its first hit. After the
        // scan, aCategory picks the builder: "all", "animals", "drugs", "food", "plants" or
        // "weapons". Any other value, such as "pet food", falls back to every item, and a null
        // aCategory throws NullPointerException.
        ArrayList<String> matches = new ArrayList<String>();
        int resourceId = -1;
        // Reassigned for each key; the finally block closes each parser before the next key's
        // parser is opened.
        XmlResourceParser parser = null;

            // Every key is searched, including any that no builder recognises; the builders drop
            // those afterwards. An empty phrase matches any key whose document has text in one of
            // the searched tags, because every string contains the empty string. A null phrase
            // throws NullPointerException as soon as such text is reached.
            for (int i = 0; i < categoryKeys.length; i ++) {
                // A key without a StringIds field yields -1, and getXml fails on that id before the
                // try block below, so the whole search stops there.
                resourceId = resolveResourceId(categoryKeys[i], ResourceIds.StringIds.class);
                // The parser returned here starts at START_DOCUMENT and must be closed, which the
                // finally below does even when parsing throws.
                parser = anActivity.getResources().getXml(resourceId);
                try {
                    int eventType = parser.getEventType(); // start with START_DOCUMENT
                    String name = null;
                    String text = null;
                    // Once true, every later start tag falls to the final else branch. From then
                    // on the rest of the document is only stepped through, not compared, and the
                    // loop still runs to END_DOCUMENT.
                    boolean searchComplete = false;

                    // The advance at the bottom consumes one event per pass. A branch whose tag
                    // name matches consumes one more event itself to read the text.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        // getName gives the tag name for start and end tags and null for text
                        // events, but the name is only dereferenced in the START_TAG case.
                        name = parser.getName();
                        switch (eventType) {
                            case XmlPullParser.START_TAG :
                                // Only the event right after the start tag is checked. If that
                                // event is text, the text is compared. If it is anything else,
                                // such as a nested start tag, the advance at the bottom of the
                                // loop steps past it too, so that nested tag is never examined.
                                // The break leaves the switch, not the while loop.
                                if (name.equals("title") && !searchComplete) {
                                    eventType = parser.next(); // This tells me next event
                                    if (eventType == XmlPullParser.TEXT ) {
                                        // Both sides are lowercased and only containment is
                                        // needed, so the phrase "Coral" matches title text "Hard
                                        // corals".
                                        if (parser.getText().toLowerCase().contains(aPhrase.toLowerCase())) {
                                            matches.add(categoryKeys[i]);
                                            searchComplete = true;
                                            break;
                                        }
                                    }
                                }
                                else if (name.equals("body") && !searchComplete) {
                                    eventType = parser.next(); // This tells me next event
                                    if (eventType == XmlPullParser.TEXT ) {
                                        if (parser.getText().toLowerCase().contains(aPhrase.toLowerCase())) {
                                            matches.add(categoryKeys[i]);
                                            searchComplete = true;
                                            break;
                                        }
                                    }
                                }
                                else if (name.equals("contents") && !searchComplete) {
                                    eventType = parser.next(); // This tells me next event
                                    if (eventType == XmlPullParser.TEXT ) {
                                        if (parser.getText().toLowerCase().contains(aPhrase.toLowerCase())) {
                                            matches.add(categoryKeys[i]);
                                            searchComplete = true;
                                            break;
                                        }
                                    }
                                }
                                else if (name.equals("subtitle") && !searchComplete) {
                                    eventType = parser.next(); // This tells me next event
                                    if (eventType == XmlPullParser.TEXT ) {
                                        if (parser.getText().toLowerCase().contains(aPhrase.toLowerCase())) {
                                            matches.add(categoryKeys[i]);
                                            searchComplete = true;
                                            break;
                                        }
                                    }
                                }
                                else if (name.equals("super-subtitle") && !searchComplete) {
                                    eventType = parser.next(); // This tells me next event
                                    if (eventType == XmlPullParser.TEXT ) {
                                        if (parser.getText().toLowerCase().contains(aPhrase.toLowerCase())) {
                                            matches.add(categoryKeys[i]);
                                            searchComplete = true;
                                            break;
                                        }
                                    }
                                }
                                else if (name.equals("secondary-subtitle") && !searchComplete) {
                                    eventType = parser.next(); // This tells me next event
                                    if (eventType == XmlPullParser.TEXT ) {
                                        if (parser.getText().toLowerCase().contains(aPhrase.toLowerCase())) {
                                            matches.add(categoryKeys[i]);
                                            searchComplete = true;
                                            break;
                                        }
                                    }
                                }
                                else if (name.equals("specific-tag") && !searchComplete) {
                                    eventType = parser.next(); // This tells me next event
                                    if (eventType == XmlPullParser.TEXT ) {
                                        text = parser.getText();
                                        // Apostrophes are dropped from the text, so "owners"
                                        // finds "owner's".
                                        if (text != null && text.contains("'")) {
                                            text = text.replace("'", "");
                                        }
                                        // The phrase is left as typed, so a phrase that itself
                                        // contains an apostrophe cannot match this tag's text once
                                        // its apostrophes are gone.
                                        if (text.toLowerCase().contains(aPhrase.toLowerCase())) {
                                            matches.add(categoryKeys[i]);
                                            searchComplete = true;
                                            break;
                                        }
                                    }
                                } // All condition branches have had a chance
                                else {

                                    // Reached for any tag not listed above, and for every tag once
                                    // searchComplete is set.
                                    break;
                                }
                                break;

                            // Events other than start tags need no work; the advance after the
                            // switch moves past them.
                            case XmlPullParser.START_DOCUMENT:
                            case XmlPullParser.END_TAG:
                            case XmlPullParser.TEXT:
                            default:
                                break;
                        }
                        // advance on every cycle
                        eventType = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    // A malformed document ends the scan of this key only. Keys already matched
                    // are kept and the loop goes on to the next key.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether the scan finished, matched early or threw, so no key's parser
                    // stays open into the next iteration.
                    parser.close();
                }
            }
        // Have a list of CategoryItems
        if (aCategory.equals("all")) return buildAllItems(matches);
        else if (aCategory.equals("animals")) return buildAnimalItems(matches);
        else if (aCategory.equals("drugs")) return buildDrugItems(matches); // covers meds
        else if (aCategory.equals("food")) return buildFoodItems(matches);
        else if (aCategory.equals("plants")) return buildPlantItems(matches);
        else if (aCategory.equals("weapons")) return buildWeaponItems(matches);
        else return buildAllItems(matches);
    }
}
