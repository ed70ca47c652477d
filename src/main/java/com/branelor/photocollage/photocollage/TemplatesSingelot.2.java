package com.branelor.photocollage.photocollage;

import com.branelor.photocollage.photocollage.forms.formInTemplate;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

import java.util.ArrayList;

/**
 * Holds the collage templates in listTemplates and fills it with a fixed set through
 * addSpecialTemplates.
 */
public class TemplatesSingelot {
    /**
     * Must be non-null before addSpecialTemplates runs, because every block ends with
     * listTemplates.add and nothing here creates the list.
     */
    private ArrayList<collageTemplate> listTemplates;

    /**
     * Appends every template in a fixed order, each at the next index, so moving or removing a
     * block shifts the index of every later template. Nothing clears the list first, so a second
     * call appends a second copy of the whole set.
     */
    public void addSpecialTemplates()
    {
        //add system templates to list
        collageTemplate template = new collageTemplate();
        // The four numbers after the resource act as x, y, width and height. In each template the
        // cells tile the area named by setScale exactly: TWO_TO_THREE is 200 wide by 300 tall,
        // THREE_TO_TWO is 300 by 200, FOUR_TO_THREE is 400 by 300, THREE_TO_FOUR is 300 by 400.
        // Here 100 by 100 squares at x 0 and 100 and y 0, 100 and 200 give 200 by 300.
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        // The scale has to agree with the extent the cells reach. Changing one without the other
        // leaves gaps or puts cells outside the area.
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        // A fresh collageTemplate is needed before each block. The previous one is already in
        // listTemplates by reference, so adding items to it would change the template already
        // listed.
        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        // Three columns of 100 make the 300 width, and two rows of 100 make the 200 height.
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Each cell is 150 by 100, the same 3:2 proportion as 75 to 50. Two across and two down
        // give 300 by 200.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,0f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,0f,150f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Cells of 100 by 150 keep the 50:75 proportion in the resource name. Two across and two
        // down give 200 by 300.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,0f,150f,100f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,100f,150f,100f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,0f,0f,100f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,100f,0f,100f,150f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Two 150 by 200 halves side by side fill 300 by 200.
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200,0f,0f,150f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200,150f,0f,150f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Two 200 by 150 halves stacked fill 200 by 300.
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150,0f,150f,200f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150,0f,0f,200f,150f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        // Same two-half layout as the 150 by 200 template above, but with the
        // form_rectangle150x200i resource.
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,0f,0f,150f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,150f,0f,150f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150i,0f,150f,200f,150f));
        template.addItem(new formInTemplate(R.raw.form_rectangle200x150i,0f,0f,200f,150f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Mixes two shapes. The left 150 by 200 half is one cell, and the right half is split into
        // two 150 by 100 cells at y 0 and 100.
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,0f,0f,150f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,150f,0f,150f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Mirror of the previous template: the split half is on the left and the full-height cell
        // is at x 150.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,100f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,0f,150f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle150x200i,150f,0f,150f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);



        template = new collageTemplate();
        // Three 100 by 200 strips across fill 300 by 200.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100,0f,0f,100f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100,100f,0f,100f,200f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100,200f,0f,100f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Three 200 by 100 strips at y 0, 100 and 200 fill 200 by 300.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100gor,0f,0f,200f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100gor,0f,100f,200f,100f));
        template.addItem(new formInTemplate(R.raw.form_rectangle50x100gor,0f,200f,200f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        // The 200 by 200 square covers x 100 to 300 over the full height, beside the two stacked
        // 100 squares on the left.
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,200f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        // Mixed 50 and 100 squares with no gaps or overlaps. Three large squares at 10000 each
        // plus 12 small ones at 2500 each make 60000, which is 300 times 200. Any edit here has to
        // keep that sum and the shared edges.
        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Four large and 8 small squares give 40000 plus 20000, which again fills 300 by 200.
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // The 200 by 200 square fills x 100 to 300. The left 100-wide column is a 2 by 4 grid of
        // 50 squares.
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,200f,200f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        // The large squares at (0,50) and (200,50) sit between a row of small squares below and
        // another above. The middle column holds large squares at (100,0) and (100,100).
        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);


        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Large squares at (0,100), (100,50) and (200,0) step down by 50 from left to right, and
        // the small squares fill around them.
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,250f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,200f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        // Same mix on the tall 200 by 300 area: 3 large plus 12 small squares make 60000, which is
        // 200 times 300.
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // A single cell spans the whole 200 by 300 area, and the category is single rather than
        // RECTANGULAR.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75,0f,0f,200f,300f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // A single cell spans the whole 300 by 200 area.
        template.addItem(new formInTemplate(R.raw.form_rectangle50x75goriz,0f,0f,300f,200f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        // This large square starts at x 50, so the small squares at x 0 and 150 flank it in rows
        // 100 and 150.
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Two rows of four 50 squares sit on top of a 200 by 200 square that takes y 0 to 200.
        template.addItem(new formInTemplate(R.raw.form_square,0f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,200f,200f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Reverse of the previous template: the 200 by 200 square takes y 100 to 300, above two
        // rows of small squares.
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,200f,200f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,50f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,0f,50f,50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,250f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,200f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,150f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_square,0f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,200f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,150f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,50f,100f,50f,50f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,100f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,0f,0f,100f,100f));
        template.addItem(new formInTemplate(R.raw.form_square,100f,0f,100f,100f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);


        template = new collageTemplate();
        // A single cell covers the whole 200 by 300 area with form_rectangle200x300s.
        template.addItem(new formInTemplate(R.raw.form_rectangle200x300s,0f,0f,200f,300f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.TWO_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.form_rectangle300x200s,0f,0f,300f,200f));
        template.setCategory(ListProperties.CATEGORY.single);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);



        template = new collageTemplate();
        // The first form spans the whole 400 by 300 area, and the three 90 squares lie over its
        // left strip. They run x 5 to 95 and y 10 to 100, 105 to 195 and 200 to 290, with 5 units
        // between squares and 10 at each end.
        template.addItem(new formInTemplate(R.raw.ugli_300400,0f,0f,400f,300f));
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,200f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,105f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,10f,90f,90f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.FOUR_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        template.addItem(new formInTemplate(R.raw.ugli_300400,0f,0f,400f,300f));
        // Same as the previous template with the squares moved to x 305, so they span 305 to 395
        // in the right strip.
        template.addItem(new formInTemplate(R.raw.square_ugli,305f,200f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,305f,105f,90f,90f));
        template.addItem(new formInTemplate(R.raw.square_ugli,305f,10f,90f,90f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.FOUR_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // There is no setScale call here, so this template keeps the scale collageTemplate starts
        // with. Its cells reach from 3 to 297 on both axes, about a 300 by 300 square.
        template.addItem(new formInTemplate(R.raw.square_ugli,5f,115f,180f,180f));
        // ugliver_160110 is placed 110 wide by 160 tall, and ugligor_110160 is placed 160 wide by
        // 110 tall.
        template.addItem(new formInTemplate(R.raw.ugliver_160110,187f,137f,110f,160f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,3f,3f,160f,110f));
        template.addItem(new formInTemplate(R.raw.square_ugli,165f,5f,130f,130f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        listTemplates.add(template);

        template = new collageTemplate();
        // Columns at x 0, 135 and 270 with width 130 leave 5 units between squares and end at 400.
        // The y values drop by 5 and then 10 along each row, so the rows are not level.
        template.addItem(new formInTemplate(R.raw.square_ugli,0f,160f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,135f,155f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,270f,145f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,0f,25f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,135f,15f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,270f,5f,130f,130f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.FOUR_TO_THREE);
        listTemplates.add(template);

        template = new collageTemplate();
        // Squares alternate between x 10 and 165 and x 15 and 160, and rows start between y 0 and
        // 270. The highest square reaches 270 + 130 = 400, the height of THREE_TO_FOUR.
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,270f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,165f,260f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,15f,140f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,160f,130f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,10f,130f,130f));
        template.addItem(new formInTemplate(R.raw.square_ugli,165f,0f,130f,130f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.THREE_TO_FOUR);
        listTemplates.add(template);

        template = new collageTemplate();
        // Each row pairs a 110 square with a 160 by 110 cell and spans x 10 to 290. For example,
        // 10 + 110 = 120, then a gap of 10, then 130 + 160 = 290. Rows at y 15, 145 and 275 leave
        // 20 units between them.
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,275f,110f,110f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,130f,275f,160f,110f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,10f,145f,160f,110f));
        template.addItem(new formInTemplate(R.raw.square_ugli,180f,145f,110f,110f));
        template.addItem(new formInTemplate(R.raw.square_ugli,10f,15f,110f,110f));
        template.addItem(new formInTemplate(R.raw.ugligor_110160,130f,15f,160f,110f));
        template.setCategory(ListProperties.CATEGORY.NEW);
        template.setScale(ListProperties.SCALE.THREE_TO_FOUR);
        listTemplates.add(template);




        //------------------------------------- 18 elements
        template = new collageTemplate();

        // Sixteen 50 squares ring the two 100 squares at x 50 and 150, y 50. That is 16 times 2500
        // plus 2 times 10000, or 60000, so the 300 by 200 area is filled.
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 50f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 100f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 150f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 200f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 150f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 100f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 50f, 50f, 100f, 100f));
        template.addItem(new formInTemplate(R.raw.form_square, 150f, 50f, 100f, 100f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 100f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 50f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 50f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 0f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 50f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 100f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 150f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 200f, 0f, 50f, 50f));
        template.addItem(new formInTemplate(R.raw.form_square, 250f, 0f, 50f, 50f));
        template.setCategory(ListProperties.CATEGORY.RECTANGULAR);
        template.setScale(ListProperties.SCALE.THREE_TO_TWO);
        listTemplates.add(template);
    }

}
