/*
 * Reads the category row count from categoryDao and passes it to repository.channelCountData.g
 * when run.
 */
package app.channel;

public final class CountRefresher implements Runnable {
    public final ChannelSync repository;

    public CountRefresher(ChannelSync repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        this.repository.channelCountData.g(this.repository.categoryDao.countCategories());
    }
}
