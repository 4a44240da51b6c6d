/* The gauge board: tiles on pages, laid out for portrait and landscape, kept per car. */
#ifndef RPMCORE_BOARD_H
#define RPMCORE_BOARD_H

int board_open(void);                 /* the layout of the current car (see board_use_car) */
void board_close(int b);
char *board_json(int b, int landscape);
int board_pages(int b);
void board_add_on_page(int b, const char *channel, int page, int landscape);
void board_change_channel(int b, int tile, const char *channel);
int board_discard(int b, const char *channel);  /* removes the channel's tiles; true when any */
void board_bench(int b, int tile);               /* takes the tile off the board */
void board_toggle_car_slot(int b, int tile);
void board_undo(int b);
void board_reset(int b);
void board_auto_layout(int b, int landscape, double aspect, int compact);
void board_note_aspect(int b, double aspect, int landscape);
/* Drops at a tile's top-left corner (x, y) with its size, on a board of bw x bh: 0 a move, 1 onto
 * another tile (they swap), 2 off the board (benched). */
int board_drop_kind(int b, int tile, double x, double y, double w, double h, double bw, double bh);
int board_drop(int b, int tile, double x, double y, double w, double h, double bw, double bh);
int tile_move_page(int b, int tile, int step, int allowNew);
int tile_resize(int b, int tile, double w, double h, double bw, double bh);
int tile_resize_corner(int b, int tile, double fraction, double bw, double bh, int snap); /* without snap: at a stop? */
void tile_set_limits(int b, int tile, double min, double max, double warn, double crit, int below);
void tile_set_tint(int b, int tile, const char *tint);
/* Problem with a range and thresholds typed by the user, NULL when they are fine. */
char *limits_problem(const char *lowest, const char *highest, const char *red, const char *amber, int falls);
/* Red mark of the first tile showing channel on board b; false when it has none. */
int board_channel_red(int b, const char *channel, double *crit, int *below);
/* The first mark that a value of channel passes on board b, its amber else its red; false when it has neither. */
int board_channel_warn(int b, const char *channel, double *limit, int *below);
int board_current(void);              /* the board opened last, 0 when none */
/* Snaps a tile's top-left corner (x, y) of a w x h tile to the guides of a bw x bh board: its edges,
 * centre, thirds and quarters. "x<TAB>y<TAB>guide x<TAB>guide y" in the same units, a guide nan when that axis did not snap. */
char *board_snap(const char *kind, double x, double y, double w, double h, double bw, double bh);
/* Warn/crit thresholds of a tile of the board last opened; 0 when unknown. */
int board_tile_limits(int tile, double *warn, double *crit, int *below, char *tint, int tintSize);

/* The garage's side: which car's layout the boards show, and copying a layout between cars. */
void board_use_car(int b, const char *car);      /* saves the current layout, loads the car's */
const char *board_car(int b);
int board_copy_layout(const char *from, const char *to); /* file copy; true when done */
char *board_channels(const char *car);       /* the car's gauges, one a line */
void board_reload(int b);                    /* reads the layout file again, for a copy onto the current car */
void board_forget(const char *car);

#endif
