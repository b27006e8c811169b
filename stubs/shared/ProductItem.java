// Stand-in for the stories SDK's product (the SDK is not served): what the product card reads of it.
package shared;

import java.util.List;

public final class ProductItem {
    private final String title;
    private final float price;
    private final Float salesPrice;
    private final String currency;
    private final List<String> imageUrls;

    public ProductItem(String title, float price, Float salesPrice, String currency, List<String> imageUrls) {
        this.title = title;
        this.price = price;
        this.salesPrice = salesPrice;
        this.currency = currency;
        this.imageUrls = imageUrls;
    }

    public String title() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public Float salesPrice() {
        return salesPrice;
    }

    public boolean hasSalesPrice() {
        return salesPrice != null;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
