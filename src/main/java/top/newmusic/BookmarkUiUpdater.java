/*
 * Runs on the main thread after BookmarkToggleThread finishes. It switches the icon and label to
 * the opposite action, shows a toast and dismisses the dialog.
 */
package top.newmusic;

class BookmarkUiUpdater
    implements Runnable
{

    final BookmarkToggleThread thread;

    BookmarkUiUpdater(BookmarkToggleThread bookmarkToggleThread)
    {
        super();
        thread = bookmarkToggleThread;
    }

    public void run()
    {
        // added false means the key was just stored, so the row now offers removal; dark picks the
        // plain icon variant and otherwise the black one.
        if(!thread.added){
            if(!thread.dark){
                thread.icon.setImageResource(R.drawable.removefrombookmarklistblack);
            }else{
                thread.icon.setImageResource(R.drawable.removefrombookmarklist);
            }
            thread.label.setText(R.string.removeFromBookmark);
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.bookMarkAdded), false);
        }else{
            if(!thread.dark){
                thread.icon.setImageResource(R.drawable.addtobookmarklistblack);
            }else{
                thread.icon.setImageResource(R.drawable.addtobookmarklist);
            }
            thread.label.setText(R.string.addtoBookmark);
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.bookMarkRemoved), false);
        }
        thread.dialog.dismiss();
    }
}
